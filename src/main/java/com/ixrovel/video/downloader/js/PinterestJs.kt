/*
 * Runs a JavaScript program inside an Android WebView showing Pinterest pages. The program puts a
 * download image over pins, and when one is tapped it passes a JSON description of the pin's media
 * to a page-side object named PinDownloader. The script text lives in a mutable property that
 * starts as the bundled string; refreshScript can replace it with a remotely configured string,
 * and injectScript evaluates whatever the property holds at that moment. To run the configured
 * script, call refreshScript before injectScript, because each evaluation runs in the document
 * that is currently loaded and keeps the text it was given.
 */
package com.ixrovel.video.downloader.js

import android.webkit.WebView

import com.ixrovel.themelibrary.RemotConfigUtils

/**
 * As a Kotlin object there is exactly one instance, so the script property below is shared by
 * every caller and every WebView that goes through injectScript. In the bundled script, a scroll
 * handler adds feed buttons only while the scroll position grows. A feed button fetches the pin's
 * page by its data-test-pin-id before parsing it. The button on an open pin instead parses the
 * current document's outerHTML. Both send JSON.stringify of the result with "Pinterest" as the
 * second argument, so a parse that finds nothing sends the text "null". A failed fetch sends an
 * empty string instead.
 */
object PinterestJs {
    // Bundled script, also used as the fallback when no remote script is configured
    private const val DEFAULT_SCRIPT = " \n" +
            "\n" +
            "const downloadBtn = document.createElement(\"div\");\n" +
            "const imgNode = document.createElement(\"img\");\n" +
            "imgNode.setAttribute(\"class\", \"download-btn\");\n" +
            "imgNode.setAttribute(\n" +
            "  \"src\",\n" +
            "  \"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAMkAAADJCAYAAACJxhYFAAAACXBIWXMAAC4jAAAuIwF4pT92AAAMAElEQVR4nO2dPW8kSRmAy7srIFobIz4FrIMhYBIbAkQA2rkEQbS+iIydTQhIbvYPnCz+wNnJSUQ3JkNCOu8vOFsiIMMjIV/iwBYSCWLYWXE6CXRnVPhtu+ejp6u7q7rr43mkkXel3Z7u9jzzflR11cbNzY0CgGIecG8A1vOI++OOaa+/o5TKv7aUUnu5N9R/3jQ8gWul1FXu76fy81wp9Vr/3L68eO37PQkR0i0LiAx78hqIDLsdnc6ZyHQlIiFPQ5CkBtNefyAyDCpGg664zoTRP7cvL849P1+vQBIDpr2+FmFfpHjq/QmXM1NKnYg4WpqrpgeMGSQpYNrr74sY+wFEiqZMlFJjLQ7CLIMkORITowiEWSB5SSSVGsorVTGK0E2A8fblxdjP02uHZCWZ9vpailGHXaiQmEl0OUwxuiQlybTX3xIxRkSN2rwSWU4dHd87kpBExjEOlFLPPTidWDgTWU5iv9CoJUGOVtBjMKOYZYlSEuToBB1ZDmJMw6KShJrDC7Qsw5gK/GgkkW7VIXJ4w5FEluDnjQUviYxzHEYyXSQ2ZlKvBD3OEqwkklrpuuMdD04H1hN0ChbkQ1cyC/ccQYJBR/nzaa8/CvHkg4okRI8oCC6qBCOJ1B5jppFEwUxECWJsJQhJJEy/58GpgF2OpbD3ugPmtSSSXuno8cyD0wE36Kn5+z6nX94W7pJenSJI9OxKUb/v64V6KYncsFPqj2TQA8Af+tr98i7dkpHzDzw4FeiG4+3Li6FP994rSaa9/phJiSBt4n1fCnpvJEEQWEAX9AMfROlcEulgUX/AKiYyntLpOmGdSoIgYMBMIkpnonTW3UIQMER3vk5lSKATOpEEQaAinYrSerqFINAAnXrttT0630UkQRCoi44oJ/JF2xqtSiJtXgSBJuxK6tWaKK1JwjgIWGRXVsVvhVYkkakmCAI2eSpfvM5xXrjLZMUP+XiAI164XmjCqSS56e4s8wMuecvlonjOJKHVCy3itDXssiY5RBBoiU2XhbwTSeThGQp1aJPdaa9/6OL9rKdbUof8xepBAcx52/YqLFYloQ4BD9D1yY7N51Bsp1sHCAIdsykr7FjDWiSRpUc/4hMCnmAt7bIiiaRZ+qGYJ37cHwB7aZetdGuEIOAZ1tKuxpGEbhZ4TuPReBuRxElvGsAS46bT6htJIrN72WEKfOaJlAO1qZ1uiZ1XTF6EAGg0t+tRg+tjh9sVfOFXP1Ff+vnbnb3/Z5d/VZ+8yyqxC2zKGF6t5VNrSSL7pAe5tZdrHn79G+rRj34R90WGyXM9t6vO+l11a5IDoggESK0mU2VJJIowwxdC5KnMDKlEnUhywMcDAqby57eSJEQRiIDK0aRqJCGKQAxU6nIZSyLjIt7uawdQgeeSFRlRJZIwLgIxYZwVVZHEq33sABqybzqny0gSmaPFVHiIiU3TL37TSEIUgRgxmjVSKokUOMz0hRh5YtIONokkzNGCmCnNkkwkoe0LMVNawK+VRFaEp2CHmNksCwRlkYQoAimAJAAlPFuXchVKIqkWI+yQCoUBYV0kqTzvHiBgaklCqgUpURgUVkoiC87R1YKU2CwaWCyKJKRakCIrsyckAbiHSAJQwu6qVvCSJFKP0PqFVFkKEKsiCVEEUmZv8dpXSbL0jwASgkgCUMLSs1NzkkjRwvgIJI3U5XcsRhJSLYAFD5AEYJm5NbkWJTFesAsgYubqciIJwDJzwWJxE58kIsmD72+pB9/5qpNjP/zmt50c15SNx19Wj372PSfHvnnzifrsz393cmzPmGteze2ZOO31m+1XHQgPf/wt9fj9P6iNx19J4XKt8e/f/lr95/d/iuRqSvlBtivWXbpVZQHh0NHfhm9+80t18+afqVxyYxITRHM3hytfkyRVtCOKOQkKovL1eV6SRhvChwiilJOoIKookiTZ2UKUYhIWRBVJkiyIskzigqiidCtpEOUeBJknL0nys38RBUFWQSRZIGVREGSOu24vkqwgRVEQZIm7UXckKSAlURBkPUiyhhREQZBykKSEmEVBEDOQxIAYRUEQc5DEkJhEQZBqIEkFYhAFQaqDJBUJWRQEqQeS1CBEURCkPkhSk5BEQZBazLL/lJfkPIxz94cQREGQ2tz5kJfkdTjn7w8+i4IgdiDdsoCPoiCIPfKSXIV+MV3ikygIYoU7H5DEIj6IgiDWWCkJNYkFuhQFQaxy58OdJNlCXNCcLkRBEOus7G6pfG8YmtGmKAjihOVIIhBNLNKGKAjihnxmtSgJxbtlXIqCIM64zh8YSVrAhSgI4pQ5DxYlOY3jGv3DpigI4py5soNI0iI2REGQViiWZPvy4ooOl1uaiIIgrbE2kig6XO6pIwqCtMfimOEqSahLWqCKKAjSKmeLb4YkHWIiCoK0zlImRbrVMetEQZBOWAoSS5JsX17o4fhJtLfAQ1aJgiCdUS6JQMrVMnlREKQzJhIk5ljcxz3jRCn1TvS3xDO0KP/64U9Tvw1dsjI4rIwk25cXRBJIEXNJhFd8TCAlti8vTlZd7jpJVv4HgEgpDApIAnBL4ee9UBJawZAY1SURDvmkQAK8WtX6zShqAWdouz6I6R5tfO2L6uHedz04kzD5/G//UJ9/HN3COmtLi7WSaLumvb4uaJ5ZP62O0II8fp/GXV0+/d276tOP/xjmya9mViaJyTKnFPAQMyfrUi1lIsn25cWYB7EgYsZll2a6YHbpgQAC5NpkdompJHS5IEaMPtdGksiz71S7EBMz0wypyv4kRBOIiXFZwZ5hLInkbtcG/xQgBIy/9KvudHXArx8i4FhKCCMqSSLtYKIJhE6lL/s6eyYSTSBkKkURVUcSogkETuUv+bq77xJNIEQqRxFVVxKiCQRKrS/3sqny6xgqpT4K7V7pqd56JivU47+TYJ/DO6oTRTQbNzc3td912uvrsZOntQ8A0A56dH3HdPBwkbo1ScaQXzIEwEFdQVRTSSR8HfEpAY/RqzI2mlLVNJIoKYYo4sFXGmc7jSWRMDbiIwIecrS4IU8dbESSbOU7ptKDT1zbGs+zIokw5DFf8Ihhk2I9jzVJ5ITodoEPHNlc9N1mJMnSrmObxwSoyMT2tCmrkggjul3QIdbSrAzrksgJ7ts+LoABL210sxZxEUmyfbBfujg2QAHHTQcNi3AiiboV5ZD6BFpi4nKszpkkwojtG8AxMxd1SJ5Gs4BNmPb6O7I3/KbTN4JUecv1Hp+uI0k2CXLAQCM44EUbm+A6l0TdF/LM7wKbHMkTss5xnm7lmfb6w9g2BYJO0J2s1mZ3tBJJMsR8nj+BJrQqiGpbEnUryojWMNTEaau3iNYlUbeiDBEFKqIFGbhs9RbRiSQKUaAanQmiupREIQqYcdalIKrt7lYR015fF/TPOz8R8I3Wi/RVdBpJMuRGvPDhXMAbvBBE+SKJum8PIwoomfLuzVOuXqRbeaa9/p5S6pS5Xkmipy6N2hpJN8U7SdT9pEj9KPCuB6cD7TCTAt36Q1NN8SbdypObFMkyRWkwkbV6vRNE+RpJ8kx7fT3C+p4/ZwSWOZJZGN7ivSTqVpSB7Ln9xIPTATtkD0ud+H4/vUy3FpFnBvZIv6JBDxDuhSCICiWS5JHp9od0v4LlpasFG1wRnCTqvvs1ZgOhoDiT9q6Xxfk6gpQkg6gSBDPZRCeo6JEnaEnUrShbIgpzv/zjlUSPWnsV+kLwkmRIB+yAFMwLJiKH80Ua2iAaSTIkBTugXdwJ15JaeTWtpCnRSZIx7fUP5FFP6hX3zCTlPezyuQ9XRCuJuq9XRsjijKjlyIhakoycLEPSMCtcixzjmOXISEKSPFKzjJhhXIszESOqmqOM5CTJkG7YkNZxKTN5bOEwxIFAGyQrSYakYkN5EV3umUhKdZJCSrWO5CXJI09FDmWnrhRrl4lM9zkJfQDQJkhSgAizL6+YI8yZpFOIUQCSGCAp2b48LTkIPMpMZA2B/79ST6VMQJIayCzkgTzjsufxVJiZbKB0mv1EiuogiSUkPdOvTKCtltM0nTZdyUsLcU76ZAckcYykanvyLoPcu+3IyxT9wc+iQCaDimUSoc8gCUAJQTzjDtAZSqn/AaoQkH1OpVtgAAAAAElFTkSuQmCC\"\n" +
            ");\n" +
            "imgNode.setAttribute(\"width\", \"50\");\n" +
            "imgNode.setAttribute(\"height\", \"50\");\n" +
            "imgNode.setAttribute(\n" +
            "  \"style\",\n" +
            "  \"position: absolute;right: 10px;bottom: 20px;width: 50px;cursor: pointer; z-index: 1;\"\n" +
            ");\n" +
            "downloadBtn.appendChild(imgNode);\n" +
            "\n" +
            "function getQuality(variant) {\n" +
            "  switch (variant) {\n" +
            "    case \"V_EXP3\":\n" +
            "      return \"220p\";\n" +
            "    case \"V_EXP4\":\n" +
            "      return \"270p\";\n" +
            "    case \"V_EXP5\":\n" +
            "      return \"360p\";\n" +
            "    case \"V_EXP6\":\n" +
            "      return \"480p\";\n" +
            "    case \"V_EXP7\":\n" +
            "      return \"720p\";\n" +
            "    default:\n" +
            "      return \"HD\";\n" +
            "  }\n" +
            "}\n" +
            "\n" +
            "function getMediaType(html) {\n" +
            "  const parser = new DOMParser();\n" +
            "  const doc = parser.parseFromString(html, \"text/html\");\n" +
            "\n" +
            "  let mediaElement = doc.querySelector(\n" +
            "    'video, img[alt=\"Story pin image\"], img[alt=\"Pin image\"]'\n" +
            "  );\n" +
            "\n" +
            "  if (!mediaElement) {\n" +
            "    mediaElement = doc.querySelector(\n" +
            "      'div[data-test-id=\"pin-closeup-image\"], div[data-test-id=\"closeup-body-portrait\"]'\n" +
            "    );\n" +
            "  }\n" +
            "\n" +
            "  if (\n" +
            "    mediaElement?.tagName?.toLowerCase() === \"video\" ||\n" +
            "    mediaElement?.querySelector(\"video\")\n" +
            "  ) {\n" +
            "    return \"video\";\n" +
            "  } else if (mediaElement?.tagName.toLowerCase() === \"img\") {\n" +
            "    const srcValue = mediaElement.getAttribute(\"src\");\n" +
            "\n" +
            "    if (srcValue.endsWith(\".gif\")) {\n" +
            "      return \"gif\";\n" +
            "    } else if (\n" +
            "      srcValue.endsWith(\".jpg\") ||\n" +
            "      srcValue.endsWith(\".jpeg\") ||\n" +
            "      srcValue.endsWith(\".png\")\n" +
            "    ) {\n" +
            "      return \"image\";\n" +
            "    }\n" +
            "  } else if (mediaElement?.tagName.toLowerCase() === \"div\") {\n" +
            "    const dataTestIdValue = mediaElement?.getAttribute(\"data-test-id\");\n" +
            "    if (dataTestIdValue === \"pin-closeup-image\") {\n" +
            "      const imgSrc = mediaElement?.querySelector(\"img\")?.getAttribute(\"src\");\n" +
            "      if (\n" +
            "        imgSrc?.endsWith(\".jpg\") ||\n" +
            "        imgSrc?.endsWith(\"jpeg\") ||\n" +
            "        imgSrc?.endsWith(\"png\")\n" +
            "      ) {\n" +
            "        return \"image\";\n" +
            "      } else if (imgSrc?.endsWith(\".gif\")) {\n" +
            "        return \"gif\";\n" +
            "      }\n" +
            "    } else if (dataTestIdValue === \"closeup-body-portrait\") {\n" +
            "      const videoTag = mediaElement?.querySelector(\"video\");\n" +
            "      const imgSrc = mediaElement?.querySelector(\"img\")?.getAttribute(\"src\");\n" +
            "      if (videoTag) {\n" +
            "        return \"video\";\n" +
            "      } else if (\n" +
            "        imgSrc?.endsWith(\".jpg\") ||\n" +
            "        imgSrc?.endsWith(\".jpeg\") ||\n" +
            "        imgSrc?.endsWith(\"png\")\n" +
            "      ) {\n" +
            "        return \"image\";\n" +
            "      } else if (imgSrc?.endsWith(\".gif\")) {\n" +
            "        return \"gif\";\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "\n" +
            "  return null;\n" +
            "}\n" +
            "\n" +
            "function getFormattedJson(html) {\n" +
            "  try {\n" +
            "    const mediaType = getMediaType(html);\n" +
            "    const videoRegex = /\"blocks\":\\s*(\\[[^\\]]*\\])/;\n" +
            "    const gifRegex =\n" +
            "      /\"embed\":\\s*\\{[^{}]*\"src\":\\s*\"([^\"]+)\"[^{}]*\"height\":\\s*(\\d+)[^{}]*\"width\":\\s*(\\d+)[^{}]*\"type\":\\s*\"([^\"]+)\"[^{}]*\\}/;\n" +
            "    const imageRegex =\n" +
            "      /\"originals\":\\s*\\{[^{}]*\"url\":\\s*\"([^\"]+)\"[^{}]*\"width\":\\s*(\\d+)[^{}]*\"height\":\\s*(\\d+)[^{}]*\\}/;\n" +
            "\n" +
            "    const videoMatch = html.match(videoRegex);\n" +
            "    const gifMatch = gifRegex.exec(html);\n" +
            "    const imageMatch = imageRegex.exec(html);\n" +
            "\n" +
            "    if (mediaType === \"video\") {\n" +
            "      try {\n" +
            "        if (videoMatch && videoMatch[1]) {\n" +
            "          const data = JSON.parse(videoMatch[1]);\n" +
            "          if (data) {\n" +
            "            const variantsList = data[0]?.video?.video_list\n" +
            "              ? Object.keys(data[0].video.video_list)\n" +
            "                  .filter((item) => item.startsWith(\"V_EXP\"))\n" +
            "                  .sort()\n" +
            "              : [];\n" +
            "\n" +
            "            if (variantsList?.length !== 0) {\n" +
            "              return [\n" +
            "                {\n" +
            "                  type: \"video\",\n" +
            "                  thumb: variantsList\n" +
            "                    ? data[0].video.video_list[variantsList[0]]?.thumbnail ||\n" +
            "                      null\n" +
            "                    : null,\n" +
            "                  duration: variantsList\n" +
            "                    ? data[0].video.video_list[variantsList[0]]?.duration ||\n" +
            "                      null\n" +
            "                    : null,\n" +
            "                  variants: variantsList.map((variant) => {\n" +
            "                    return {\n" +
            "                      bitrate: null,\n" +
            "                      content_type: \"video/mp4\",\n" +
            "                      quality: getQuality(variant),\n" +
            "                      url: data[0].video.video_list[variant].url,\n" +
            "                    };\n" +
            "                  }),\n" +
            "                },\n" +
            "              ];\n" +
            "            }\n" +
            "          }\n" +
            "        }\n" +
            "\n" +
            "        if (html.includes(\".mp4\")) {\n" +
            "          const thumbnailRegex = /\"thumbnail\":\\s*\"([^\"]+\\.jpg)\"/;\n" +
            "          const durationRegex = /\"duration\":\\s*\"([^\"]*)\"/;\n" +
            "          const urlRegex = /\"url\":\\s*\"([^\"]+\\.mp4)\"/;\n" +
            "\n" +
            "          const thumbnailMatch = html.match(thumbnailRegex);\n" +
            "          const durationMatch = html.match(durationRegex);\n" +
            "          const urlMatch = html.match(urlRegex);\n" +
            "\n" +
            "          if (urlMatch && urlMatch[1]) {\n" +
            "            return [\n" +
            "              {\n" +
            "                type: \"video\",\n" +
            "                thumb: thumbnailMatch ? thumbnailMatch[1] : null,\n" +
            "                duration: durationMatch ? durationMatch[1] : null,\n" +
            "                variants: [\n" +
            "                  {\n" +
            "                    bitrate: null,\n" +
            "                    content_type: \"video/mp4\",\n" +
            "                    quality: \"HD\",\n" +
            "                    url: urlMatch[1],\n" +
            "                  },\n" +
            "                ],\n" +
            "              },\n" +
            "            ];\n" +
            "          }\n" +
            "        }\n" +
            "      } catch (error) {\n" +
            "        console.error(\"There was a problem with the formatting JSON:\", error);\n" +
            "      }\n" +
            "    }\n" +
            "\n" +
            "    if (mediaType === \"gif\" && gifMatch) {\n" +
            "      try {\n" +
            "        const [fullMatch, url, height, width] = gifMatch;\n" +
            "\n" +
            "        if (fullMatch && url) {\n" +
            "          return [\n" +
            "            {\n" +
            "              type: \"gif\",\n" +
            "              thumb: url,\n" +
            "              duration: null,\n" +
            "              variants: [\n" +
            "                {\n" +
            "                  bitrate: null,\n" +
            "                  content_type: \"image/gif\",\n" +
            "                  quality: height ? height + \"p\" : \"HD\",\n" +
            "                  url: url,\n" +
            "                },\n" +
            "              ],\n" +
            "            },\n" +
            "          ];\n" +
            "        }\n" +
            "      } catch (error) {\n" +
            "        console.error(\"There was a problem with the formatting JSON:\", error);\n" +
            "      }\n" +
            "    }\n" +
            "\n" +
            "    if (mediaType === \"image\") {\n" +
            "      try {\n" +
            "        if (imageMatch) {\n" +
            "          const [fullMatch, url, width, height] = imageMatch;\n" +
            "\n" +
            "          if (fullMatch && url) {\n" +
            "            return [\n" +
            "              {\n" +
            "                type: \"photo\",\n" +
            "                thumb: url,\n" +
            "                duration: null,\n" +
            "                variants: [\n" +
            "                  {\n" +
            "                    bitrate: null,\n" +
            "                    content_type: url?.endsWith(\".png\")\n" +
            "                      ? \"image/png\"\n" +
            "                      : \"image/jpg\",\n" +
            "                    quality: height ? height + \"p\" : \"HD\",\n" +
            "                    url: url,\n" +
            "                  },\n" +
            "                ],\n" +
            "              },\n" +
            "            ];\n" +
            "          }\n" +
            "        }\n" +
            "\n" +
            "        let origStartIndex = html.indexOf('\"orig\":{');\n" +
            "\n" +
            "        if (origStartIndex === -1) {\n" +
            "          origStartIndex = html.indexOf('\"imageSpec_orig\":{');\n" +
            "        }\n" +
            "\n" +
            "        if (origStartIndex !== -1) {\n" +
            "          const startIndex = html.indexOf(\"{\", origStartIndex);\n" +
            "          const endIndex = html.indexOf(\"}\", origStartIndex);\n" +
            "          const orig = html.substring(startIndex, endIndex + 1);\n" +
            "          const origJson = JSON.parse(orig);\n" +
            "          if (origJson?.url) {\n" +
            "            return [\n" +
            "              {\n" +
            "                type: \"photo\",\n" +
            "                thumb: origJson.url,\n" +
            "                duration: null,\n" +
            "                variants: [\n" +
            "                  {\n" +
            "                    bitrate: null,\n" +
            "                    content_type: origJson.url?.endsWith(\".png\")\n" +
            "                      ? \"image/png\"\n" +
            "                      : \"image/jpg\",\n" +
            "                    quality: origJson.height ? origJson.height + \"p\" : \"HD\",\n" +
            "                    url: origJson.url,\n" +
            "                  },\n" +
            "                ],\n" +
            "              },\n" +
            "            ];\n" +
            "          }\n" +
            "        }\n" +
            "      } catch (error) {\n" +
            "        console.error(\"There was a problem with the formatting JSON:\", error);\n" +
            "      }\n" +
            "    }\n" +
            "\n" +
            "    console.log(\"No Data\");\n" +
            "    return null;\n" +
            "  } catch (error) {\n" +
            "    console.error(\"There was a problem with the formatting JSON:\", error);\n" +
            "    return null;\n" +
            "  }\n" +
            "}\n" +
            "\n" +
            "async function getLinkFromDOM(postId) {\n" +
            "  try {\n" +
            "      PinDownloader.instagramPostLoader();\n" +
            "    const url = \"https://in.pinterest.com/pin/\" + postId;\n" +
            "    const response = await fetch(url);\n" +
            "    if (!response.ok) {\n" +
            "          PinDownloader.instagramPostJson(\"\",\"Pinterest\");\n" +
            "          return null;\n" +
            "    }\n" +
            "    const html = await response.text();\n" +
            "    const postDetails = getFormattedJson(html);\n" +
            "    console.log(JSON.stringify(postDetails));\n" +
            "    PinDownloader.instagramPostJson(JSON.stringify(postDetails),\"Pinterest\");\n" +
            "\n" +
            "  } catch (error) {\n" +
            "    console.error(\"There was a problem with the fetch operation:\", error);\n" +
            "    PinDownloader.instagramPostJson(\"\",\"Pinterest\");\n" +
            "    return null;\n" +
            "  }\n" +
            "}\n" +
            "\n" +
            "function createDownloadButton(postId, post) {\n" +
            "  const btnClone = downloadBtn.cloneNode(true);\n" +
            "  btnClone\n" +
            "    .querySelector(\".download-btn\")\n" +
            "    .addEventListener(\"click\", function (event) {\n" +
            "      event.stopPropagation();\n" +
            "      event.preventDefault();\n" +
            "      getLinkFromDOM(postId);\n" +
            "    });\n" +
            "\n" +
            "  if (!post.querySelector(\".download-btn\")) {\n" +
            "    post.appendChild(btnClone);\n" +
            "  }\n" +
            "}\n" +
            "\n" +
            "function addDownloadButtonToPost() {\n" +
            "  const posts = document.querySelectorAll(\"div[data-test-pin-id]\");\n" +
            "  posts.forEach((post) => {\n" +
            "    const postId = post.getAttribute(\"data-test-pin-id\");\n" +
            "    const postImg = post.querySelector(\"img\");\n" +
            "    if (postId && postImg) {\n" +
            "      createDownloadButton(postId, postImg.parentElement);\n" +
            "    }\n" +
            "  });\n" +
            "}\n" +
            "\n" +
            "let lastScrollTop = 0;\n" +
            "function checkForNewPostsOnScroll() {\n" +
            "  const scrollTop = window.scrollY || document.documentElement.scrollTop;\n" +
            "  if (scrollTop > lastScrollTop) {\n" +
            "    addDownloadButtonToPost();\n" +
            "  }\n" +
            "  lastScrollTop = scrollTop <= 0 ? 0 : scrollTop;\n" +
            "}\n" +
            "\n" +
            "function checkUrlAndAddButton() {\n" +
            "  const currentUrl = window.location.href;\n" +
            "  const validUrlRegex = /https?:\\/\\/(?:\\w+\\.)?pinterest\\.\\w+\\/pin\\/(\\d+)/;\n" +
            "  const match = currentUrl.match(validUrlRegex);\n" +
            "  if (match) {\n" +
            "    let mediaElement = document.querySelector(\n" +
            "      'video, img[alt=\"Story pin image\"], img[alt=\"Pin image\"]'\n" +
            "    );\n" +
            "\n" +
            "    if (!mediaElement) {\n" +
            "      mediaElement = document.querySelector(\n" +
            "        'div[data-test-id=\"pin-closeup-image\"], div[data-test-id=\"closeup-body-portrait\"]'\n" +
            "      );\n" +
            "    }\n" +
            "\n" +
            "    if (mediaElement) {\n" +
            "      const btnClone = downloadBtn.cloneNode(true);\n" +
            "      btnClone.querySelector(\"img\").style.bottom = \"50%\";\n" +
            "      btnClone.querySelector(\"img\").style.right =\n" +
            "        mediaElement.tagName.toLowerCase() === \"video\" ||\n" +
            "        mediaElement.querySelector(\"video\")\n" +
            "          ? \"30px\"\n" +
            "          : \"10px\";\n" +
            "      btnClone\n" +
            "        .querySelector(\".download-btn\")\n" +
            "        .addEventListener(\"click\", function (event) {\n" +
            "          event.stopPropagation();\n" +
            "          event.preventDefault();\n" +
            "          const postDetails = getFormattedJson(\n" +
            "            document.documentElement.outerHTML\n" +
            "          );\n" +
            "          console.log(JSON.stringify(postDetails));\n" +
            "          PinDownloader.instagramPostJson(JSON.stringify(postDetails),\"Pinterest\");\n" +
            "\n" +
            "        });\n" +
            "\n" +
            "      if (!mediaElement.parentNode.querySelector(\".download-btn\")) {\n" +
            "        mediaElement.parentNode.appendChild(btnClone);\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "\n" +
            "[\"pushState\", \"replaceState\"].forEach((name) => {\n" +
            "  const original = history[name];\n" +
            "  history[name] = function () {\n" +
            "    const result = original.apply(this, arguments);\n" +
            "    window.dispatchEvent(new Event(name));\n" +
            "    return result;\n" +
            "  };\n" +
            "});\n" +
            "\n" +
            "window.addEventListener(\"scroll\", checkForNewPostsOnScroll);\n" +
            "window.addEventListener(\"popstate\", checkUrlAndAddButton);\n" +
            "window.addEventListener(\"hashchange\", checkUrlAndAddButton);\n" +
            "window.addEventListener(\"pushState\", checkUrlAndAddButton);\n" +
            "window.addEventListener(\"replaceState\", checkUrlAndAddButton);\n" +
            "\n" +
            "addDownloadButtonToPost();\n" +
            "checkUrlAndAddButton();\n" +
            "        \n" +
            "         "

    /**
     * Read by injectScript and assigned by refreshScript; being a public var, any other code can
     * also assign it. The parser in the bundled text picks video, gif or image from the first
     * matching media element, then pulls URLs out of the raw HTML with regexes. Video keys
     * starting with V_EXP are sorted and mapped to labels: V_EXP7 becomes "720p", and any key not
     * listed becomes "HD". Gif and image results use the matched height instead, so a height of
     * 1200 gives the quality "1200p". When the height is missing, the quality is "HD".
     */
    var script = DEFAULT_SCRIPT

    /**
     * Runs the current script in the given WebView in two ways: immediately, and again through
     * window.onload if the page's load event fires after this call. Assigning window.onload
     * replaces any handler the page set through that property. Which text runs depends on whether
     * refreshScript changed the script property before this call. A later refreshScript only
     * affects later injections, not code already running in a page. Calling this repeatedly on one
     * page runs the script once per evaluation, each run adding its own buttons and listeners.
     */
    fun injectScript(webView: WebView?) {
        // The script goes inside an immediately invoked function so that its top-level const and
        // let names, such as downloadBtn and lastScrollTop, are local to each run. Evaluated at
        // global scope, a second injection into the same page would throw when redeclaring them.
        // In this position JavaScript reads the leading "javascript:" as a statement label, so it
        // does not change what runs. Each run still registers its own scroll, popstate,
        // hashchange, pushState and replaceState listeners. It also wraps history.pushState and
        // history.replaceState again, so each wrapper dispatches a same-named window event after
        // calling the previous function.
        val wrappedScript = "javascript:  (function preparePinVideo() {   $script     })()"
        // evaluateJavascript must be called on the WebView's UI thread and runs asynchronously in
        // the loaded document. Passing null discards the value of the last expression, which here
        // is the undefined result of the wrapping function. With a null webView both evaluations
        // are skipped by the safe calls, and no error is raised.
        webView?.evaluateJavascript(wrappedScript, null)
        // This second call is a separate evaluation that sets window.onload to a function named
        // preparePinVideo. It relies on nothing returned by the first call, and its result is also
        // dropped.
        webView?.evaluateJavascript("javascript:window.onload=function preparePinVideo() {   $script     };", null)
    }

    /**
     * Replaces the script with the string returned for the key "pinterest_download_script",
     * passing the bundled script as the default argument. Pages that were already injected keep
     * running the old text, because only the next injectScript call reads the property. Calling
     * this again after the configured value changes simply overwrites the property with whatever
     * the helper returns at that time.
     */
    fun refreshScript() {
        // The returned text is pasted verbatim into both function wrappers in injectScript, so it
        // must parse as a function body for either evaluation to run. A syntax error stops that
        // evaluation, and the second evaluation, which would otherwise assign window.onload, fails
        // the same way. Nothing here inspects the value before it is stored.
        script = RemotConfigUtils.getConfigStringOrDefault("pinterest_download_script", DEFAULT_SCRIPT)
    }
}
